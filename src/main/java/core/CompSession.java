/*
 * Loads the company.properties resource once per instance and serves three text values from it,
 * each empty when its key is missing.
 */
package core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The company's name and two address lines, read from company.properties on the class path.
 */
public class CompSession {

    private final Properties company = new Properties();

    public CompSession() {
        // A missing resource gives a null stream, and loading null throws NullPointerException.
        // That exception is caught, so the getters then return their empty defaults.
        try (InputStream in = CompSession.class.getResourceAsStream("/company.properties")) {
            company.load(in);
        } catch (IOException | NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    public String getCompName() {
        return company.getProperty("name", "");
    }

    public String getAddress() {
        return company.getProperty("address", "");
    }

    public String getAddress1() {
        return company.getProperty("address1", "");
    }
}
