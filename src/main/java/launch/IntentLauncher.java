package launch;

// Same link opener as tools.IntentLauncher, under the name some files import.
public class IntentLauncher extends tools.IntentLauncher {
}
