package recognition

/** The recogniser's settings screen state; the screen keeps the defaults. */
class RecognizerConfig
