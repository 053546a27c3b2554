package cashier.property;

/**
 * Named by the report classes' loggers.
 */
public class InvoicePDF {
}
