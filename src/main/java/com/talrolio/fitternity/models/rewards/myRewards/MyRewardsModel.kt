package com.talrolio.fitternity.models.rewards.myRewards


class MyRewardsModel(

)
