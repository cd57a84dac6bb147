/*
 * A flag held only in memory and lost with the process; tests clear it before opening a password
 * screen.
 */
package prefs;

public class InterstitialState {
    public static boolean shown;
}
