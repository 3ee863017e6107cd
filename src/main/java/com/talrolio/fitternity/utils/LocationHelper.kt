package com.talrolio.fitternity.utils
