package com.valsafen.android.internal.valsatec;

/**
 * The player's ValsaTec (server-side ad insertion) controller. The feature is not in this build:
 * PlayerImpl keeps the field null and getValsaTec returns null.
 */
public class ValsaTecController {
}
