package Classes;

import javax.swing.JFrame;

/**
 * The cashier window, used as the parent of the student module's error dialog.
 */
public class Cashier extends JFrame {
}
