package cashier.property;

/**
 * The signed-in staff member's session, held by StudentUpdate.
 */
public class LoginSession {
}
