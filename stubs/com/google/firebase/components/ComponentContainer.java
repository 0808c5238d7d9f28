// Stand-in for Firebase's component model (com.google.firebase.components).
package com.google.firebase.components;

public interface ComponentContainer {
}
