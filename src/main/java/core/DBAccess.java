package core;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens the program's database connection from the settings file database.properties on the
 * class path: driver class, URL, user and password.
 */
public class DBAccess {

    public Connection getConnection() throws SQLException, ClassNotFoundException {
        Properties settings = new Properties();
        try (InputStream in = DBAccess.class.getResourceAsStream("/database.properties")) {
            settings.load(in);
        } catch (IOException | NullPointerException ex) {
            throw new SQLException("Cannot read database.properties", ex);
        }
        Class.forName(settings.getProperty("driver"));
        return DriverManager.getConnection(settings.getProperty("url"),
                settings.getProperty("user"), settings.getProperty("password"));
    }
}
