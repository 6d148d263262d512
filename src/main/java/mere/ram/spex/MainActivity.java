/*
 * Declares the app's Android activity, with all behavior inherited from Capacitor's
 * BridgeActivity.
 */
package mere.ram.spex;

import com.getcapacitor.BridgeActivity;

/**
 * The body is empty, so BridgeActivity's behavior runs unchanged.
 */
public class MainActivity extends BridgeActivity {}
