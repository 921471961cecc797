/*
 * Holds a fixed, in-code catalogue of diagnostic tests as DiagnosticTest records and serves it
 * through one shared instance. Three getters each build their own group of entries, and a fourth
 * joins the groups into one list. Nothing is cached or loaded from elsewhere: every call
 * constructs fresh objects, so results are equal across calls but never the same instances, and
 * callers share no state.
 */
package com.galrevik.raigarh.data;

import kotlin.collections.CollectionsKt;

import com.galrevik.raigarh.data.models.DiagnosticTest;

import java.util.List;

public final class DiagnosticRepository {

    /**
     * This is the only instance, since the constructor is private; the getters read no fields, so
     * concurrent calls cannot interfere with each other.
     */
    public static final DiagnosticRepository INSTANCE = new DiagnosticRepository();

    private DiagnosticRepository() {
    }

    public final List<DiagnosticTest> getAllTests() {
        // Joins the groups as pathology, radiology, then packages, giving 15 + 24 + 4 = 43
        // entries; each plus call copies into a new list. The id prefixes p, r and h keep ids
        // distinct across the combined list.
        return CollectionsKt.plus(CollectionsKt.plus(getPathologyTests(), getRadiologyTests()), getHealthPackages());
    }

    /**
     * Four entries, h1 to h4, all carrying the label "Packages" and false as the last argument.
     */
    public final List<DiagnosticTest> getHealthPackages() {
        return CollectionsKt.listOf(new DiagnosticTest("h1", "Basic Health Checkup", 1500, "Packages", false), new DiagnosticTest("h2", "Full Body Checkup", 5000, "Packages", false), new DiagnosticTest("h3", "Heart Care Package", 3500, "Packages", false), new DiagnosticTest("h4", "Diabetes Screening", 2500, "Packages", false));
    }

    /**
     * Fifteen entries, p1 to p15, all labelled "Pathology", with integer amounts from 200 up to
     * 10000.
     */
    public final List<DiagnosticTest> getPathologyTests() {
        return CollectionsKt.listOf(new DiagnosticTest("p1", "URINE FOR WUCHERERIA", 300, "Pathology", false), new DiagnosticTest("p2", "SLIDE REVIEW", 500, "Pathology", false), new DiagnosticTest("p3", "SYRINGING", 200, "Pathology", false), new DiagnosticTest("p4", "UPCR (URINE PROTEIN CREATININE RATIO)", 700, "Pathology", false), new DiagnosticTest("p5", "PROTEINS/CREATININE RATIO", 800, "Pathology", false), new DiagnosticTest("p6", "FREE PSA", 1000, "Pathology", false), new DiagnosticTest("p7", "ANCA P", 1500, "Pathology", false), new DiagnosticTest("p8", "CRYOGLOBULIN LEVELS", 1500, "Pathology", false), new DiagnosticTest("p9", "HOMOCYSTEINE LEVEL", 1500, "Pathology", false), new DiagnosticTest("p10", "17-HYDROXY-PROGESTERONE BY CLIA SERUM", 2000, "Pathology", false), new DiagnosticTest("p11", "FOLIC ACID", 2000, "Pathology", false), new DiagnosticTest("p12", "SERUM VITAMIN B12", 2000, "Pathology", false), new DiagnosticTest("p13", "PITUITARY HORMONES PROFILE", 4500, "Pathology", false), new DiagnosticTest("p14", "MULTIPLE MYELOMA COMPREHENSIVE PANEL QUANTITATIVE", 10000, "Pathology", false), new DiagnosticTest("p15", "THYPHI DOT", 800, "Pathology", false));
    }

    /**
     * Twenty-four entries in three label runs: r1 to r7 "Ultrasound", r8 to r15 "CT Scan" and r16
     * to r24 "X-Ray", so grouping by label yields 7, 8 and 9 entries.
     */
    public final List<DiagnosticTest> getRadiologyTests() {
        return CollectionsKt.listOf(new DiagnosticTest("r1", "USG Abdomen Pelvis", 1000, "Ultrasound", false), new DiagnosticTest("r2", "USG Whole Abdomen Pelvis", 1000, "Ultrasound", false), new DiagnosticTest("r3", "USG Pelvis", 1000, "Ultrasound", false), new DiagnosticTest("r4", "USG OBS Routine", 1000, "Ultrasound", false), new DiagnosticTest("r5", "USG NT Scan", 1500, "Ultrasound", false), new DiagnosticTest("r6", "USG Anomaly Scan", 2000, "Ultrasound", false), new DiagnosticTest("r7", "USG OBS Color Doppler", 1800, "Ultrasound", false), new DiagnosticTest("r8", "CT Scan Chest", 4000, "CT Scan", false), new DiagnosticTest("r9", "CT Brain", 3000, "CT Scan", false), new DiagnosticTest("r10", "CT CECT Brain", 4000, "CT Scan", false), new DiagnosticTest("r11", "CT Abdomen Pelvis", 4000, "CT Scan", false), new DiagnosticTest("r12", "CECT Abdomen Pelvis", 5000, "CT Scan", false), new DiagnosticTest("r13", "CT Chest / HRCT Thorax", 4000, "CT Scan", false), new DiagnosticTest("r14", "CECT Chest", 5000, "CT Scan", false), new DiagnosticTest("r15", "CT Urography", 5000, "CT Scan", false), new DiagnosticTest("r16", "ECG", 300, "X-Ray", false), new DiagnosticTest("r17", "X-Ray Chest", 400, "X-Ray", false), new DiagnosticTest("r18", "X-Ray Knee", 500, "X-Ray", false), new DiagnosticTest("r19", "X-Ray LS Spine", 600, "X-Ray", false), new DiagnosticTest("r20", "X-Ray Cervical Spine", 600, "X-Ray", false), new DiagnosticTest("r21", "X-Ray D.L Spine", 600, "X-Ray", false), new DiagnosticTest("r22", "X-Ray Foot", 400, "X-Ray", false), new DiagnosticTest("r23", "X-Ray Ankle", 400, "X-Ray", false), new DiagnosticTest("r24", "X-Ray Leg", 400, "X-Ray", false));
    }
}
