/*
 * Fixed integer ids for bindable properties, named again in DataBinderMapperImpl.
 */
package cdh.clipboardnote;

public class BR {
  public static final int _all = 0;

  public static final int category = 3;

  public static final int note = 1;

  public static final int payment = 2;
}
