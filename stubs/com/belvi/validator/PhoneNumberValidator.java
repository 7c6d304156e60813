// Stand-in for the belvi phone validator: a small working replacement in stubs/, written from the
// app's callers (not the real library). Checks a number for the device's country with
// libphonenumber.
package com.belvi.validator;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

public class PhoneNumberValidator {
    private final PhoneNumberUtil mPhoneNumberUtil = PhoneNumberUtil.getInstance();
    private String mCountry;
    private Phonenumber.PhoneNumber mPhoneNumber;

    /** Takes the country of the network, else of the SIM, else of the default locale. */
    public PhoneNumberValidator getUserCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager.getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = telephonyManager.getSimCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        mCountry = country.toUpperCase(Locale.US);
        return this;
    }

    public PhoneNumberValidator isNumberValid(String number) throws PhoneFormatException {
        try {
            Phonenumber.PhoneNumber phoneNumber = mPhoneNumberUtil.parse(number, mCountry);
            if (!mPhoneNumberUtil.isValidNumber(phoneNumber)) {
                throw new PhoneFormatException("Not a valid number for " + mCountry + ": " + number);
            }
            mPhoneNumber = phoneNumber;
        } catch (NumberParseException e) {
            throw new PhoneFormatException(e.getMessage());
        }
        return this;
    }

    public String getPhoneNumber() {
        return mPhoneNumberUtil.format(mPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }
}
