package Classes;

/**
 * Named by the purchase window's loggers.
 */
public class TransactionAnalysis {
}
