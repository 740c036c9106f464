// Replacement for MPAndroidChart (com.github.mikephil.charting.components.Legend), which no registry
// serves. The app only turns it off; this plain chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
