package obtefen.io;

import java.awt.Frame;
import java.io.File;

/**
 * This class contains generic abstract IOUtils for interaction
 * with the user.
 * <p>
 * GUI implementations can provide dialog, window, or applet oriented interaction.
 * <p>
 * TextIOUtils is provided for no-gui implementations or as default fall-back.
 * <p>
 * It is not Presentation specific.
 * (You can use GUI or TEXT or Chalkboard coding.)
 */
public abstract class IOUtils {

    // General Query Methods
    public final double queryUserDouble(String prompt, double prev) {
        // prev is shown as the default. Text that does not parse as a number throws
        // NumberFormatException to the caller.
        return (new Double(queryUserString(prompt, String.valueOf(prev), true, 10))).doubleValue();
    }

    public final double queryUserDouble(String prompt) {
        // Width 10 sizes the input field for a double.
        return (new Double(queryUserString(prompt, "", false, 10))).doubleValue();
    }

    public final int queryUserInt(String prompt, double prev) {
        return (new Integer(queryUserString(prompt, String.valueOf((int) prev), true, 5))).intValue();
    }

    public final int queryUserInt(String prompt) {
        // Width 5 sizes the input field for an int. Non-integer text throws NumberFormatException.
        return (new Integer(queryUserString(prompt, "", false, 5))).intValue();
    }

    public final String queryUserString(String prompt, String prev) {
        // Strings use a width of 20.
        return queryUserString(prompt, prev, true, 20);
    }

    public final String queryUserString(String prompt) {
        return queryUserString(prompt, "", false, 20);
    }

    /** Generic way to get a string form the user.
     * <p>
     * Usually, subclasses will just override this method. */
    protected abstract String queryUserString(String prompt, String prev, boolean usePrev, int width);

    public File queryUserSaveFile(String prompt) {
        // An empty default lets the implementation choose no preset name.
        return queryUserSaveFile(prompt, "");
    }

    public abstract File queryUserLoadFile(String prompt);

    public abstract File queryUserSaveFile(String prompt, String def);

    public abstract String queryUserChoose(String[] in, String prompt);

    /** Asks user fof information, guided by the contents of
     * the questions[] array.  Any data will be returned as
     * the contents of the answers[] array.  The dataTypes[]
     * array indicates question data type. Current types are:
     * "String", "int", "double", "SaveFile", and "LoadFile".
     */
    public abstract boolean queryUserForm(String[] questions,
            Object[] answers, String[] dataTypes);

    /** Displays an alert to the user. */
    public abstract void alert(String prompt);

  /** return the appropriate IOUtils version of this class.
   *  that is, if GUI is possible, return a GUI IOUtils,
   *  else return a TEXT IOUtils.
   */
  public static IOUtils makeIOUtils() {
    // Building a Frame fails where no display is available. Catching Throwable also covers errors
    // while loading the GUI classes; in every failure case the text version is used.
    try {
      return new GUIIOUtils(new Frame("GUIIOUtils"));
    } catch (Throwable t) {
      return new TextIOUtils();
    }
  }
}
