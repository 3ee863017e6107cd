package com.talrolio.fitternity.models.fitsquad.preregister
