package org.solvera.components.commodity.classify.bean;

/** Stand-in for the platform's commodity classify query. */
public class ComClassifyQuery {
}
