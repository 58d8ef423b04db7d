/*
 * Lists the two question kinds, truth and dare, as enum constants.
 */
package com.cymeza.truthordare;

public enum QuestionType {
	TRUTH, DARE
}
