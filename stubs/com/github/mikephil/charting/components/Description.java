// Replacement for MPAndroidChart (com.github.mikephil.charting.components.Description), which no
// registry serves. The app only turns it off; this plain chart draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
