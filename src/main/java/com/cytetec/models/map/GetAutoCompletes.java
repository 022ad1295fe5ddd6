package com.cytetec.models.map;

import java.util.List;

/**
 * Reply of the Places autocomplete call (place/autocomplete/json).
 */
public class GetAutoCompletes {
    private List<Prediction> predictions;

    public List<Prediction> getPredictions() {
        return predictions;
    }
}
