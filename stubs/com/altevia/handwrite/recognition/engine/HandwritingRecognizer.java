package com.altevia.handwrite.recognition.engine;

/**
 * Stand-in for the handwriting recognition engine, which can't be had here and is not rebuilt:
 * it reads no handwriting itself. A host that has an engine installs it with setEngine; without
 * one, nothing is recognized (an empty result), which the signature pad treats as a stroke to
 * write again.
 */
public class HandwritingRecognizer {
    /** An engine: the characters it reads from the strokes (x, y pairs; -1, 0 ends a stroke). */
    public interface Engine {
        String recognize(short[] strokes, String mode);
    }

    private static volatile Engine engine;

    public static void setEngine(Engine installed) {
        engine = installed;
    }

    public static String recognize(short[] strokes, String mode) {
        Engine current = engine;
        return current == null ? "" : current.recognize(strokes, mode);
    }
}
