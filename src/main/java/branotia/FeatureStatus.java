/*
 * Enumerates the states a feature can report, including unknown.
 */
package branotia;

import java.io.Serializable;

public enum FeatureStatus implements Serializable
{
    DISABLED,
    ENABLED,
    NO_PERMISSION,
    UNKNOWN,
}
