// Stand-in for play-services-fitness' DataReadResponse (play-services-fitness is not served).
// The project only passes it around as the result type of a history read.
package com.google.android.gms.fitness.result;

public class DataReadResponse {
}
