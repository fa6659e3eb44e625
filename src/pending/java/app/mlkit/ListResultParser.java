package app.mlkit;

import java.util.List;

import errors.ParseException;
import menu.ParserBase;
import parsing.JsonReader;

public abstract class ListResultParser extends ParserBase {

    public ListResultParser(int statusCode) {
        super(statusCode);
    }

    /**
     * Subclasses read a whole list of results from the reader.
     */
    public abstract List parseList(JsonReader jsonReader) throws ParseException;
}
