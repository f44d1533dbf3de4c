/*
 * Holds a nested response shape in which one object carries up to twenty-six lists of
 * NewFriendsListBeanForBack.BaseFriendsEntity, each under its own letter-named field from A to Z.
 * Data flows outer to inner: FriendsBeanWithIndex owns a DataEntity, which owns a FriendsEntity,
 * which owns the lists. Every accessor only stores or returns a reference, with no validation,
 * copying or derived values, and every field stays null until its setter runs. DataEntity and
 * FriendsEntity are non-static inner classes, so each instance is tied to an instance of the class
 * that encloses it.
 */
package com.jalritec.nine.bean;

import java.util.List;

/**
 * Top-level holder; its only state is the single DataEntity reference reached through getData and
 * setData.
 */
public class FriendsBeanWithIndex {

    /**
     * Null until setData is called, so a reader must check it before walking down to the friend
     * lists.
     */
    private DataEntity data;

    /**
     * Stores the given reference as is; passing null clears the nested data.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this bean.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Declared without static, so code creating one with new needs an enclosing
     * FriendsBeanWithIndex instance, as in outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Null until setFriends runs; nothing here builds a FriendsEntity by default.
         */
        private FriendsEntity friends;

        public void setFriends(FriendsEntity friends) {
            this.friends = friends;
        }

        public FriendsEntity getFriends() {
            return friends;
        }

        /**
         * Also a non-static inner class, so an instance needs an enclosing DataEntity; each of its
         * twenty-six list fields has exactly one getter and one setter, and none of them reads
         * another field.
         */
        public class FriendsEntity {
            /**
             * Each letter field is an independent reference: any of them can be null, empty or
             * shared with another field, and nothing here keeps them apart or in step.
             */
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> A;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> B;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> C;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> D;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> E;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> F;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> G;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> H;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> I;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> J;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> K;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> L;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> M;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> N;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> O;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> P;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> Q;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> R;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> S;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> T;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> U;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> V;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> W;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> X;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> Y;
            private List<NewFriendsListBeanForBack.BaseFriendsEntity> Z;

            /**
             * Returns the live list, not a copy, so adding or removing elements through the result
             * changes what this bean holds.
             */
            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getA() {
                return A;
            }

            /**
             * Replaces the reference without a null check, so a null argument makes getA return
             * null afterwards.
             */
            public void setA(List<NewFriendsListBeanForBack.BaseFriendsEntity> a) {
                A = a;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getB() {
                return B;
            }

            public void setB(List<NewFriendsListBeanForBack.BaseFriendsEntity> b) {
                B = b;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getC() {
                return C;
            }

            public void setC(List<NewFriendsListBeanForBack.BaseFriendsEntity> c) {
                C = c;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getD() {
                return D;
            }

            public void setD(List<NewFriendsListBeanForBack.BaseFriendsEntity> d) {
                D = d;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getE() {
                return E;
            }

            public void setE(List<NewFriendsListBeanForBack.BaseFriendsEntity> e) {
                E = e;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getF() {
                return F;
            }

            public void setF(List<NewFriendsListBeanForBack.BaseFriendsEntity> f) {
                F = f;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getG() {
                return G;
            }

            public void setG(List<NewFriendsListBeanForBack.BaseFriendsEntity> g) {
                G = g;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getH() {
                return H;
            }

            public void setH(List<NewFriendsListBeanForBack.BaseFriendsEntity> h) {
                H = h;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getI() {
                return I;
            }

            public void setI(List<NewFriendsListBeanForBack.BaseFriendsEntity> i) {
                I = i;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getJ() {
                return J;
            }

            public void setJ(List<NewFriendsListBeanForBack.BaseFriendsEntity> j) {
                J = j;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getK() {
                return K;
            }

            public void setK(List<NewFriendsListBeanForBack.BaseFriendsEntity> k) {
                K = k;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getL() {
                return L;
            }

            public void setL(List<NewFriendsListBeanForBack.BaseFriendsEntity> l) {
                L = l;
            }

            /**
             * The accessors jump from L to O here; the M and N pairs sit at the end of the class,
             * so look there when editing those two.
             */
            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getO() {
                return O;
            }

            public void setO(List<NewFriendsListBeanForBack.BaseFriendsEntity> o) {
                O = o;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getP() {
                return P;
            }

            public void setP(List<NewFriendsListBeanForBack.BaseFriendsEntity> p) {
                P = p;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getQ() {
                return Q;
            }

            public void setQ(List<NewFriendsListBeanForBack.BaseFriendsEntity> q) {
                Q = q;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getR() {
                return R;
            }

            public void setR(List<NewFriendsListBeanForBack.BaseFriendsEntity> r) {
                R = r;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getS() {
                return S;
            }

            public void setS(List<NewFriendsListBeanForBack.BaseFriendsEntity> s) {
                S = s;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getT() {
                return T;
            }

            public void setT(List<NewFriendsListBeanForBack.BaseFriendsEntity> t) {
                T = t;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getU() {
                return U;
            }

            public void setU(List<NewFriendsListBeanForBack.BaseFriendsEntity> u) {
                U = u;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getV() {
                return V;
            }

            public void setV(List<NewFriendsListBeanForBack.BaseFriendsEntity> v) {
                V = v;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getW() {
                return W;
            }

            public void setW(List<NewFriendsListBeanForBack.BaseFriendsEntity> w) {
                W = w;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getX() {
                return X;
            }

            public void setX(List<NewFriendsListBeanForBack.BaseFriendsEntity> x) {
                X = x;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getY() {
                return Y;
            }

            public void setY(List<NewFriendsListBeanForBack.BaseFriendsEntity> y) {
                Y = y;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getZ() {
                return Z;
            }

            public void setZ(List<NewFriendsListBeanForBack.BaseFriendsEntity> z) {
                Z = z;
            }

            /**
             * Same plain reference store as the other letter setters, placed after Z.
             */
            public void setM(List<NewFriendsListBeanForBack.BaseFriendsEntity> m) {
                M = m;
            }

            public void setN(List<NewFriendsListBeanForBack.BaseFriendsEntity> n) {
                N = n;
            }

            /**
             * Returns the live list for M, or null if setM was never called.
             */
            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getM() {
                return M;
            }

            public List<NewFriendsListBeanForBack.BaseFriendsEntity> getN() {
                return N;
            }
        }
    }
}
