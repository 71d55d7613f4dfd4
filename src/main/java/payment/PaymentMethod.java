/*
 * ALL is the choice when no app is picked; the tests send its name as the method value.
 */
package payment;

/** The payment apps that a unified payment can go through. */
public enum PaymentMethod {
    ALL, PAYTM, PHONE_PE, GOOGLE_PAY
}
