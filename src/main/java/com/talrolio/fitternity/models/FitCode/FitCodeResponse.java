package com.talrolio.fitternity.models.FitCode;

public class FitCodeResponse {

}
