/*
 * Gives Gson a reusable type token for decoding into one untyped Object.
 */
package com.solvatec.speechtotext.speech_to_text_tools;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
