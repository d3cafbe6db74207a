package utils

/**
 * Built and dropped by the QQ login callbacks; it holds nothing.
 */
class Warmup
