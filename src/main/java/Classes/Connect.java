package Classes;

import core.DBAccess;

/**
 * The program's database connection under the name the student module uses.
 */
public class Connect extends DBAccess {
}
