package com.dalmevio.rentcustomer.api.parser;

/**
 * Reads the text of the payload's entry named title, e.g. "uri" of {"uri": "http://..."}.
 */
public class TitleStringParser extends JSONParser<String> {

    public TitleStringParser(String title) {
        super(title);
    }

    @Override
    protected String convert(Object node) {
        return node == null ? null : node.toString();
    }
}
