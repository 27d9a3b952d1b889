/*
 * An empty final class in the quiz package, with no fields or methods.
 */
package com.elnedor.goodhabitsforkids;

public final class QuizActivity$$ExternalSyntheticApiModelOutline0 {
}
