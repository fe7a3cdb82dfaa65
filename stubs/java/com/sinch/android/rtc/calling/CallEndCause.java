// Stand-in for the Sinch Android SDK's CallEndCause. No registry serves the SDK. The stand-in's
// calls only end by being hung up: CANCELED before they were established, HUNG_UP after.
package com.sinch.android.rtc.calling;

public enum CallEndCause {
    NONE,
    CANCELED,
    HUNG_UP
}
