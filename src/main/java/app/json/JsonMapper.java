package app.json;

// Same Gson mapper as json.JsonMapper, under the name some files import.
public class JsonMapper extends json.JsonMapper {
}
