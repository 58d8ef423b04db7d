package com.cymeza.truthordare;

/**
 * Enumerator for Activity state.
 */
public enum GameState {
    /**
     * BOTTLE_TURING means the bottle is spinning. INITIALIZE lasts only until the first load
     * completes.
     */
    INITIALIZE, BOTTLE_WAIT, BOTTLE_TURING, SELECT_TRUTH_DARE, SHOW_MESSAGE;
}
