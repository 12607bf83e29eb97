package app.text;

// Same string joins as app.util.StringHelper, under the name some files import.
public class StringHelper extends app.util.StringHelper {
}
