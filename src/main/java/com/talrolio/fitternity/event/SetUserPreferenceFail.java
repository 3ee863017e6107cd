/*
 * Event class with no fields or methods; only its type carries meaning.
 */
package com.talrolio.fitternity.event;

public class SetUserPreferenceFail {
}
