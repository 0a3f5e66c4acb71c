/*
 * SAX handler used by SocketControlImpl.parseResponse to read the reply to one command.
 * startElement records the current element, characters reads its text, and endElement clears it.
 * isResponseOk is true only when a "response" element held the text true. A new handler is made
 * for each reply, so the flag starts false each time.
 */
package com.meizu.flyme.remotecontrolphone.control.transport;

import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ResponseHandler extends DefaultHandler {
    final SocketControlImpl owner;
    /**
     * Holds the local name of the element just opened; it is null between elements, so text after
     * a closing tag is not read.
     */
    private String currentElement = null;
    /**
     * Stays false when no "response" element appears or parsing stops early.
     */
    private boolean responseOk = false;

    ResponseHandler(SocketControlImpl owner) {
        this.owner = owner;
    }

    public boolean isResponseOk() {
        return responseOk;
    }

    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // External entities are never loaded.
        return new InputSource(new StringReader(""));
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // The name is matched without regard to case, so <Response> counts as well.
        if(currentElement != null && currentElement.equalsIgnoreCase("response")) {
            // Boolean.valueOf accepts only "true" in any case; "TRUE" gives true, while "1", "ok"
            // or surrounding whitespace gives false.
            responseOk = Boolean.valueOf(new String(ch, start, length)).booleanValue();
        }

    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        currentElement = null;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        currentElement = localName;
    }
}
