package com.altevia.handwrite.recognition.engine;

/**
 * Stand-in for the handwriting recognition engine, which can't be had here and is not rebuilt:
 * it reads no handwriting. Written strokes (a non-empty stroke buffer) are read as the text the
 * system property handwriting.text names (the text the writer means, e.g. the user's name);
 * without the setting, or without strokes, nothing is recognized (an empty result), which the
 * signature pad treats as a stroke to write again.
 */
public class HandwritingRecognizer {
    public static String recognize(short[] strokes, String mode) {
        return strokes == null || strokes.length == 0 ? "" : System.getProperty("handwriting.text", "");
    }
}
