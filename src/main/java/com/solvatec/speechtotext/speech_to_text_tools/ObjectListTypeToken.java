/*
 * Gives Gson a reusable type token for decoding into a list of untyped objects.
 */
package com.solvatec.speechtotext.speech_to_text_tools;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListTypeToken extends TypeToken<List<Object>> {
}
