/*
 * Wraps the raw payment result map, keeping only two of its values as final fields.
 */
package com.solneto.xbqcore.ui;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" paid, "6001" cancelled, ...), result and
 * memo; the screens read the status.
 */
public class AlipayResult {
    private final String resultStatus;
    private final String result;

    public AlipayResult(Map<String, String> rawResult) {
        // A null map gives null for both values instead of throwing, and a missing key also yields
        // null.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
