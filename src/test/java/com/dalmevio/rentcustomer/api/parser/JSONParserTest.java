package com.dalmevio.rentcustomer.api.parser;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalmevio.rentcustomer.exception.DalmevioJSONException;

import org.junit.Test;

/**
 * The envelope cases the server-backed tests do not reach (those cover a refusal, a body that is
 * not JSON and the successful reads).
 */
public class JSONParserTest {

    @Test
    public void anEnvelopeWithoutStatusIsBadAndAnAbsentListIsEmpty() {
        assertThrows(DalmevioJSONException.class,
                () -> new TitleStringParser("uri").parse("{\"message\":\"ok\",\"data\":{\"uri\":\"u\"}}"));
        assertTrue(new TitleStringParser("data").parseList("{\"status\":0,\"data\":{\"total\":0}}").isEmpty());
    }
}
