// Stand-in for the belvi phone validator's PhoneFormatException: a small working replacement in
// stubs/, written from the app's callers (not the real library).
package com.belvi.validator;

public class PhoneFormatException extends Exception {

    public PhoneFormatException(String message) {
        super(message);
    }
}
