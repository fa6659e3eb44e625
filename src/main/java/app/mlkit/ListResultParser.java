/*
 * Base for parsers that hand a status code to ParserBase and turn a Gson JsonReader stream into a
 * list, reporting bad input as ParseException.
 */
package app.mlkit;

import java.util.List;

import java.text.ParseException;
import menu.ParserBase;
import com.google.gson.stream.JsonReader;

public abstract class ListResultParser extends ParserBase {

    public ListResultParser(int statusCode) {
        super(statusCode);
    }

    public abstract List parseList(JsonReader jsonReader) throws ParseException;
}
