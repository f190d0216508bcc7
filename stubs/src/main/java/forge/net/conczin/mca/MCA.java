// Stand-in for MCA's main class.
package forge.net.conczin.mca;

public class MCA {
    public static boolean isBlankString(String string) { return string == null || string.isBlank(); }
}
