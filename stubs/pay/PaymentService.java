/*
 * Stand-in for the payment SDKs (Alipay's app payment and WeChat Pay) that PayUtils hands an order
 * to: a plain billing service. It answers UNPAID unless a test's own call to setAnswerPaid(true)
 * makes it answer PAID. It takes no money and reaches no network.
 */
package pay;

public final class PaymentService {

    /**
     * Answer for a paid order.
     */
    public static final int PAID = 0;
    /**
     * Answer for an order left unpaid (the default).
     */
    public static final int UNPAID = -2;

    private static volatile boolean answerPaid;

    private PaymentService() {
    }

    /**
     * For tests only: makes every later payment answer PAID (true) or UNPAID (false).
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Takes the signed order (Alipay's order string or WeChat's prepay id) and answers PAID or
     * UNPAID.
     */
    public static int pay(String signedOrder) {
        // The order is never read, so a null or malformed order gets the same answer as a valid
        // one.
        return answerPaid ? PAID : UNPAID;
    }
}
