/*
 * Holds this package's cloud messaging permission name as a constant for code to reference.
 */
package cdh.clipboardnote;

public final class Manifest {
  public static final class permission {

    /**
     * Permission for cloud messaging.
     */
    public static final String C2D_MESSAGE = "cdh.clipboardnote.permission.C2D_MESSAGE";
  }

}
