package helpers;

// Same HTML loader as web.IntentLauncher, under the name some screens import.
public class IntentLauncher extends web.IntentLauncher {
}
