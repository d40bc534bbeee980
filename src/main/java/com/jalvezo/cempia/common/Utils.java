/*
 * Static helpers for an Android app, with no shared state between them: a check for an active,
 * connected network, an endless three-stage spin animation for a view, and a sorted table that
 * maps doctor labels to department names. Each method stands alone, so callers can use them in any
 * order. The table is rebuilt from literals on every call to getDocDeptMap, so nothing a caller
 * does to one returned map carries over to the next.
 */
package com.jalvezo.cempia.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.util.TreeMap;

/**
 * Holds only static methods and no fields, so there is no instance to create and no state to reset
 * between calls.
 */
public class Utils {

    /**
     * Returns true only when the system reports an active network and that network reports itself
     * connected; every other case, including no network at all, yields false. The Activity is used
     * only to reach the connectivity system service.
     */
    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active default network, for example
        // with all radios off, so the result cannot be used directly.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The && short-circuits, so isConnected is called only on a non-null object; a network
        // that is still connecting reports false here rather than true.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Runs three 2000 ms spins one after another, about the screen axis, then the X axis, then the
     * Y axis, and then starts over. One full cycle takes 6000 ms and never ends on its own. The
     * parameter is final so the nested anonymous Runnables can capture it.
     */
    public static void rotateLogo(final View v){
        // rotationBy adds to the current angle instead of setting it, so after one cycle rotation
        // is 360 and after three it is 1080, which looks the same as 0 on screen. The end action
        // runs only when the animation ends normally, so cancelling the view's animation stops the
        // whole chain.
        v.animate().rotationBy(360).setDuration(2000).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The X-axis spin is started from the first spin's end action, so it begins only
                // after the first 2000 ms spin has finished.
                v.animate().rotationXBy(360).setDuration(2000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The Y-axis spin is likewise queued from the X-axis end action, giving
                        // the fixed order screen axis, X, Y in each cycle.
                        v.animate().rotationYBy(360).setDuration(2000).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // The recursive call comes from a later callback rather than from
                                // a nested frame, so the stack does not grow however long the loop
                                // runs.
                                rotateLogo(v);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Builds a new TreeMap on each call, keyed by the exact label text. Keys are kept in String
     * natural order, so iteration follows character codes and not the grouping in the source.
     * Lookups need an exact match, including spaces and slashes. A key put twice would keep only
     * the last department.
     */
    public static TreeMap<String , String> getDocDeptMap() {
        TreeMap<String, String> map = new TreeMap<>();
        // Many labels share one department, so finding the labels for a department means scanning
        // the values. The source groups entries by department, but the map does not keep that
        // order.
        map.put("DR. PHYSICIAN 001","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 002","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 003","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 004","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 005","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 006","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 007","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 008","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 009","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 010","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 011","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 012","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 013","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        // 'A' sorts before 'P', so this label comes before every "DR. PHYSICIAN" key when
        // iterating.
        map.put("DR. ANESTHETIST ICAAD","ANAESTHESIOLOGY & PAIN MANAGEMENT");
        map.put("DR. PHYSICIAN 014","CARDIO THORACIC SURGERY");
        map.put("DR. PHYSICIAN 015","CARDIO THORACIC SURGERY");
        map.put("DR. PHYSICIAN 016","CARDIOLOGY");
        map.put("DR. PHYSICIAN 017","CARDIOLOGY");
        map.put("DR. PHYSICIAN 018","CARDIOLOGY");
        map.put("DR. PHYSICIAN 019","CARDIOLOGY");
        map.put("DR. PHYSICIAN 020","CARDIOLOGY");
        map.put("DR. PHYSICIAN 021","CARDIOLOGY");
        map.put("DR. PHYSICIAN 022","CARDIOLOGY");
        map.put("DR. PHYSICIAN 023","CARDIOLOGY");
        map.put("DR. PHYSICIAN 024","CARDIOLOGY");
        map.put("DR. PHYSICIAN 025","COMMUNITY MEDICINE & INFECTIOUS DISEASES");
        // Combined labels such as "026/ICAPS" are single keys of their own; a lookup for "DR.
        // PHYSICIAN 026" alone finds nothing.
        map.put("DR. PHYSICIAN 026/ICAPS","COSMETIC SURGERY");
        map.put("DR. PHYSICIAN 027","DENTISTRY");
        map.put("DR. PHYSICIAN 028","DERMATOLOGY");
        map.put("DR. PHYSICIAN 029","DIABETOLOGY");
        map.put("DR. PHYSICIAN 030","DIABETOLOGY");
        map.put("DR. PHYSICIAN 031","DIABETOLOGY");
        map.put("DR. PHYSICIAN 032","ENDOCRINOLOGY");
        map.put("DR. PHYSICIAN 033","ENDOCRINOLOGY");
        map.put("DR. PHYSICIAN 034","ENDOCRINOLOGY");
        map.put("DR. PHYSICIAN 035","ENDODONTIST");
        map.put("DR. PHYSICIAN 036","ENT");
        map.put("DR. PHYSICIAN 037","ENT");
        map.put("DR. PHYSICIAN 038 (ENT)","ENT");
        map.put("DR. PHYSICIAN 039","ENT");
        map.put("DR. PHYSICIAN 040","ENT");
        map.put("DR. PHYSICIAN 041","ENT");
        map.put("DR. PHYSICIAN 042","ENT");
        map.put("DR. PHYSICIAN 043","GENERAL SURGERY");
        map.put("DR. PHYSICIAN 044","GENERAL SURGERY");
        map.put("DR. PHYSICIAN 045","GENERAL SURGERY");
        map.put("DR. PHYSICIAN 046","HAEMATOLOGY");
        map.put("DR. PHYSICIAN 047","ICAPS");
        map.put("DR. PHYSICIAN 048","ICU");
        map.put("DR. PHYSICIAN 049","INFECTIOUS DISEASES");
        map.put("DR. PHYSICIAN 050","INFECTIOUS DISEASES");
        map.put("DR. PHYSICIAN 051","INTERNAL MEDICINE");
        map.put("DR. PHYSICIAN 052","INTERNAL MEDICINE");
        map.put("DR. PHYSICIAN 053","INTERNAL MEDICINE");
        map.put("DR. PHYSICIAN 054","INTERNAL MEDICINE");
        map.put("DR. PHYSICIAN 055","INTERNAL MEDICINE");
        map.put("DR. PHYSICIAN 056","INTERNAL MEDICINE");
        map.put("DR. PHYSICIAN 057","INTERVENTIONAL RADIOLOGY");
        map.put("DR. PHYSICIAN 058","LIVER TRANSPLANT SURGERY");
        map.put("DR. PHYSICIAN 059","MAXILLO FACIAL");
        map.put("DR. PHYSICIAN 060","MEDICAL GASTROENTEROLOGY");
        map.put("DR. PHYSICIAN 061","MEDICAL GASTROENTEROLOGY");
        map.put("DR. PHYSICIAN 062","MEDICAL GASTROENTEROLOGY");
        map.put("DR. PHYSICIAN 063/SIO","MEDICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 064","NEONATOLOGY");
        map.put("DR. PHYSICIAN 065","NEONATOLOGY");
        map.put("DR. PHYSICIAN 066","NEONATOLOGY");
        map.put("DR. PHYSICIAN 067","NEONATOLOGY");
        map.put("DR. PHYSICIAN 068","NEPHROLOGY");
        map.put("DR. PHYSICIAN 069","NEPHROLOGY");
        map.put("DR. PHYSICIAN 070","NEPHROLOGY");
        map.put("DR. PHYSICIAN 071","NEURO SURGERY");
        map.put("DR. PHYSICIAN 072","NEURO SURGERY");
        map.put("DR. PHYSICIAN 073","NEURO SURGERY");
        map.put("DR. PHYSICIAN 074","NEURO SURGERY");
        map.put("DR. PHYSICIAN 075","NEURO SURGERY");
        map.put("DR. PHYSICIAN 076","NEURO SURGERY");
        // This combined key is separate from "DR. PHYSICIAN 085" on the NEUROLOGY line. The same
        // number therefore resolves to NEURO SURGERY or NEUROLOGY depending on which label is
        // looked up.
        map.put("DR. PHYSICIAN 077/PHYSICIAN 085","NEURO SURGERY");
        map.put("DR. PHYSICIAN 078","NEUROLOGY");
        map.put("DR. PHYSICIAN 079","NEUROLOGY");
        map.put("DR. PHYSICIAN 080","NEUROLOGY");
        map.put("DR. PHYSICIAN 081","NEUROLOGY");
        map.put("DR. PHYSICIAN 082","NEUROLOGY");
        map.put("DR. PHYSICIAN 083","NEUROLOGY");
        map.put("DR. PHYSICIAN 084","NEUROLOGY");
        map.put("DR. PHYSICIAN 085","NEUROLOGY");
        map.put("DR. PHYSICIAN 086","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 087","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 088","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 089","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 090","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 091","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 092","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 093","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 094","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 095","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 096","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 097","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 098","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 099","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 100","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 101","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 102","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 103","OBSTETRICS & GYNAECOLOGY");
        map.put("DR. PHYSICIAN 104","OPTHALMOLOGY");
        map.put("DR. PHYSICIAN 105","OPTHALMOLOGY");
        map.put("DR. PHYSICIAN 106","OPTHALMOLOGY");
        map.put("DR. PHYSICIAN 107","OPTHALMOLOGY");
        map.put("DR. PHYSICIAN 108","OPTHALMOLOGY");
        map.put("DR. PHYSICIAN 109","ORO FASIO MAXILLARY  SURGEON");
        // The prefix "DR. M" sorts before "DR. P", so this entry comes ahead of all the numbered
        // physician keys.
        map.put("DR. MR.PHYSICIAN 110","ORTHO DYNAMIC THERPY");
        map.put("DR. PHYSICIAN 111","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 112","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 113","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 114","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 115","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 116","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 117","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 118","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 119","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 120","ORTHOPAEDICS");
        map.put("DR. PHYSICIAN 121","PAEDIATRIC CARDIOLOGY");
        map.put("DR. PHYSICIAN 122","PAEDIATRIC CARDIOLOGY");
        map.put("DR. PHYSICIAN 123","PAEDIATRIC SURGERY");
        map.put("DR. PHYSICIAN 124","PAEDIATRIC SURGERY");
        map.put("DR. PHYSICIAN 125","PAEDIATRIC SURGERY");
        map.put("DR. PHYSICIAN 126","PAEDIATRIC SURGERY");
        map.put("DR. PHYSICIAN 127","PAEDIATRICS");
        map.put("DR. PHYSICIAN 128","PAEDIATRICS");
        map.put("DR. PHYSICIAN 129","PAEDIATRICS");
        map.put("DR. PHYSICIAN 130","PAEDIATRICS");
        map.put("DR. PHYSICIAN 131","PAEDIATRICS");
        // "DR. PIC" sorts after "DR. PHYSICIAN" because 'I' follows 'H'. This group label and the
        // other PIC entries therefore come after every numbered key, although they sit among the
        // PAEDIATRICS lines in the source.
        map.put("DR. PIC GROUP-DR.PHYSICIAN 127/DR.PHYSICIAN 128","PAEDIATRICS");
        map.put("DR. PHYSICIAN 132","PAEDIATRICS");
        map.put("DR. PHYSICIAN 133","PAEDIATRICS");
        map.put("DR. PHYSICIAN 134","PAEDIATRICS");
        map.put("DR. PHYSICIAN 135","PAEDIATRICS");
        map.put("DR. PHYSICIAN 136","PAEDIATRICS");
        map.put("DR. PHYSICIAN 137","PAEDIATRICS");
        map.put("DR. PIC . DOCTOR GROUP VENTILATED","PAEDIATRICS");
        map.put("DR. PIC.DOCTOR WARD","PAEDIATRICS");
        map.put("DR. PIC.DOCTOR HDU","PAEDIATRICS");
        map.put("DR. PHYSICIAN 138 / PHYSICIAN 139","PAEDIATRICS");
        map.put("DR. PHYSICIAN 140 / PHYSICIAN 135","PAEDIATRICS");
        map.put("DR. PHYSICIAN 141","PAEDIATRICS");
        // Spacing around the slash differs from line to line ("142/ ICAPS" and "145 /ICAPS"), and
        // exact matching means each must be looked up exactly as written.
        map.put("DR. PHYSICIAN 142/ ICAPS","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 143/ ICAPS","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 144/ ICAPS","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 145 /ICAPS","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 146","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 147","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 148","PLASTIC SURGERY");
        map.put("DR. PHYSICIAN 149","PSYCHIATRY");
        map.put("DR. PHYSICIAN 150","PSYCHIATRY");
        map.put("DR. PHYSICIAN 151","PSYCHIATRY");
        map.put("DR. PHYSICIAN 152","PULMONOLOGY");
        map.put("DR. PHYSICIAN 153","PULMONOLOGY");
        map.put("DR. PHYSICIAN 154","PULMONOLOGY");
        map.put("DR. PHYSICIAN 155","RADIATION ONCOLOGY");
        map.put("DR. PHYSICIAN 156","RADIOLOGY");
        map.put("DR. PHYSICIAN 157","RADIOLOGY");
        map.put("DR. PHYSICIAN 158","RADIOLOGY");
        map.put("DR. PHYSICIAN 159","RADIOLOGY");
        map.put("DR. PHYSICIAN 160","RADIOLOGY");
        // Keys compare character by character, so "DR. PHYSICIAN 161 / PHYSICIAN 162" comes right
        // after "DR. PHYSICIAN 160" and before "DR. PHYSICIAN 163". The numbers have three digits
        // with leading zeros, which keeps them in numeric order.
        map.put("DR. PHYSICIAN 161 / PHYSICIAN 162","RADIOLOGY");
        map.put("DR. PHYSICIAN 163","REPRODUCTIVE MEDICINE");
        map.put("DR. PHYSICIAN 164","RHEUMATOLOGY");
        map.put("DR. PHYSICIAN 165","RHEUMATOLOGY");
        map.put("DR. PHYSICIAN 166","SURGICAL GASTROENTEROLOGY");
        map.put("DR. PHYSICIAN 167","SURGICAL GASTROENTEROLOGY");
        map.put("DR. PHYSICIAN 168","SURGICAL GASTROENTEROLOGY");
        map.put("DR. PHYSICIAN 169","SURGICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 170","SURGICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 171","SURGICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 172","SURGICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 173","SURGICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 174","SURGICAL ONCOLOGY");
        map.put("DR. PHYSICIAN 175","UROLOGY");
        map.put("DR. PHYSICIAN 176","UROLOGY");
        map.put("DR. PHYSICIAN 177","UROLOGY");
        map.put("DR. PHYSICIAN 178","VASCULAR SURGERY");
        map.put("DR. PHYSICIAN 179","VASCULAR SURGERY");
        map.put("DR. PHYSICIAN 180","VASCULAR SURGERY");
        map.put("DR. PHYSICIAN 181","VASCULAR SURGERY");
        map.put("DR. PHYSICIAN 182","VASCULAR SURGERY");
        map.put("DR. PHYSICIAN 183","VASCULAR SURGERY");

        // The caller gets a mutable map of its own. Adding or removing entries changes only that
        // instance, because the next call builds a fresh one.
        return map;
    }

}
