package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The enum Action type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
    /** 정의되지 않은 Action 타입 */
    int UNKNOWN_ACTION_TYPE = 0;

    /*********************
     * 디바이스 기본 조작 *
     ********************/
    /* 실제 디바이스를 조작 */

    /** 디바이스 전원 on */
    int ACTION_1 = 1;
    /** 디바이스 전원 off */
    int ACTION_2 = 2;
    /** 디바이스 상태 업데이트 */
    int ACTION_3 = 3;
    /** HM 실시간 업데이트 */
    int ACTION_4 = 4;
    /** IR 실시간 업데이트 */
    int ACTION_5 = 5;
    /** IR 저장 */
    int ACTION_6 = 6;
    /** IOT 디바이스 실시간 업데이트 */
    int ACTION_7 = 7;

    /** 원격 버튼들 Up Down 기능 제어 */
    int ACTION_8 = 8;
    /**
     * ACTION_9 through ACTION_36 have no description, and each value equals its name's suffix.
     * These are compile-time int constants, so callers inline the value; renumbering one silently
     * changes behaviour in any caller that was not recompiled.
     */
    int ACTION_9 = 9;
    int ACTION_10 = 10;
    int ACTION_11 = 11;
    int ACTION_12 = 12;
    int ACTION_13 = 13;
    int ACTION_14 = 14;
    int ACTION_15 = 15;
    int ACTION_16 = 16;
    int ACTION_17 = 17;
    int ACTION_18 = 18;
    int ACTION_19 = 19;
    int ACTION_20 = 20;
    int ACTION_21 = 21;
    int ACTION_22 = 22;
    int ACTION_23 = 23;
    int ACTION_24 = 24;
    int ACTION_25 = 25;
    int ACTION_26 = 26;
    int ACTION_27 = 27;
    int ACTION_28 = 28;
    int ACTION_29 = 29;
    int ACTION_30 = 30;
    int ACTION_31 = 31;
    int ACTION_32 = 32;
    int ACTION_33 = 33;
    int ACTION_34 = 34;
    int ACTION_35 = 35;
    int ACTION_36 = 36;

    /********
     * 피부 *
     *******/
    /** 함께하기 타이머 동기화 */
    int ACTION_45 = 45;
    /** VP 중대화면 작업 완료 알림 */
    int ACTION_46 = 46;

    /**************
     * 피부 측정 *
     *************/
    int ACTION_50 = 50;
    /**
     * 디바이스 초기화가 완료되어 측정 가능한 상태
     */
    int ACTION_51 = 51;
    /**
     * VP 기본 정보 전송
     */
    int ACTION_52 = 52;
    /**
     * LP 진짜 촬영 시작 작동
     */
    int ACTION_53 = 53;
    /**
     * 중대화면 현재 결과 전송
     */
    int ACTION_54 = 54;
    /**
     * 중대화면 최종 결과 전송
     */
    int ACTION_55 = 55;
    /**
     * 중대화면을 앱에 paynate
     */
    int ACTION_56 = 56;
    /**
     * 디바이스가 녹화 정지 요청(VP응답)
     */
    int ACTION_57 = 57;

    /**
     * 피부 강제 종료
     * 60 피부 강제 종료
     **/
    int ACTION_60 = 60;
    /**
     * 압력 환경 정지
     * 61 피부 압력 환경 정지
     **/
    int ACTION_61 = 61;
    /**
     * 장시간 정지 누적 시 강제 녹화 종료 요청 알림
     * 62 정지 요청 알림
     **/
    int ACTION_62 = 62;
    /**
     * ACTION_63 is the only undescribed value in the 60 to 71 run. It must stay 63 so the sequence
     * between ACTION_62 and ACTION_64 remains contiguous and does not collide with a neighbour.
     */
    int ACTION_63 = 63;
    /**
     * 64 피부 정보 전송 요청 (큰 화면에서 보내는 방원 패턴)
     **/
    int ACTION_64 = 64;
    /**
     * 65 피부 정보 전송 응답 (피부에서 보내는 방원 패턴)
     **/
    int ACTION_65 = 65;
    /**
     * 66 피부 최대, 최소, 현재 화면 정보 재전송 요청 알림
     **/
    int ACTION_66 = 66;
    /**
     * 67 피부 Skin File Upload 시작 알림
     **/
    int ACTION_67 = 67;
    /**
     * 68 피부 Skin File Upload 완료 요청
     **/
    int ACTION_68 = 68;
    /**
     * 69 피부에게 촬영계속 작업 신호 요청
     **/
    int ACTION_69 = 69;
    /**
     * 70 피부 Skin 정보 전송 (BLE)
     **/
    int ACTION_70 = 70;
    /**
     * 71 측정 결과 리포트 인코딩 시작 알림
     **/
    int ACTION_71 = 71;

    /**
     * 85초점 변경
     */
    int ACTION_85 = 85;
    /**
     * 초점 신호
     */
    int ACTION_86 = 86;
    /**
     * 덮개 상태 확인
     */
    int ACTION_87 = 87;
    /**
     * 촬영계속  BLE 응답 신호
     */
    int ACTION_88 = 88;



    /**************
     * 신체 3,4 구역 *
     *************/
    /**
     * 3,4구역 촬영
     */
    int ACTION_100 = 100;
    /**
     * 측정 이력 관리 요청
     */
    int ACTION_101 = 101;
    /**
     * RP측정 결과 이력 확인
     */
    int ACTION_102 = 102;
    /**
     * 강제 종료 신호
     */
    int ACTION_103 = 103;
    /**
     * 압력 환경 정지
     */
    int ACTION_104 = 104;
    /**
     * 장시간 정지 누적 시 강제 녹화 종료 요청 알림
     */
    int ACTION_105 = 105;
    /**
     * RP 정보 전송 요청 (큰 화면에서 보내는 방원 패턴)
     */
    int ACTION_106 = 106;
    /**
     * RP 정보 전송 응답 (RP에서 보내는 방원 패턴)
     */
    int ACTION_107 = 107;
    /**
     * 카메라 최대, 최소, 현재 화면 정보 재전송 요청 알림
     */
    int ACTION_108 = 108;
    /**
     * RP Skin File Upload 시작 알림
     */
    int ACTION_109 = 109;
    /**
     * RP Skin File Upload 완료 요청
     */
    int ACTION_110 = 110;
    /**
     * RP에게 촬영 계속 작업 요청
     */
    int ACTION_111 = 111;
    /**
     * RP Skin 정보 전송 (BLE)
     */
    int ACTION_112 = 112;
    /**
     * 측정 결과 리포트 인코딩 시작 알림
     */
    int ACTION_120 = 120;
    /**
     * RP 인식 완료 알림 (특정 RP는 측정 불가 또는 측정 매우 제한)
     */
    int ACTION_121 = 121;
    /**
     * 카메라 위치 조정 명령
     */
    int ACTION_122 = 122;
    /**
     * RFID 관련 Binary File Download 요청
     */
    int ACTION_123 = 123;
    /**
     * 로케이션번호 읽기 완료 알림
     */
    int ACTION_124 = 124;
    /**
     * RP초점 변경
     */
    int ACTION_125 = 125;
    /**
     * 메인 Body Structure Download 요청
     */
    int ACTION_140 = 140;
    /**
     * Body Structure Download 시작 요청
     */
    int ACTION_141 = 141;
    /**
     * Body Binary Ready 알림
     */
    int ACTION_142 = 142;
    /**
     * 어플에서 호출한 디바이스가 자신일 경우 on 신호 전송
     */
    int ACTION_150 = 150;
    /**
     * 각 디바이스에 on/off 응답 신호 보내기
     */
    int ACTION_160 = 160;
    /**
     * 가중치 값 전송
     */
    int ACTION_170 = 170;
    /**
     * 가중치 최대, 최소, 현재 화면 정보 재전송 요청 알림
     */
    int ACTION_180 = 180;
    /**
     * 가중치 정보 전송 (BLE)
     */
    int ACTION_190 = 190;
    /**
     * 가중치 정보 전송 요청 (큰 화면에서 보내는 방원 패턴)
     */
    int ACTION_191 = 191;



    /**********
     * DB API *
     *********/
    int ACTION_200 = 200;
    /**
     * ACTION_200 and ACTION_210 sit under the DB API heading without descriptions. Keep the 200 to
     * 299 range free of values from other groups so a code can still be recognised by its range.
     */
    int ACTION_210 = 210;

    /** 회원 정보 변경 */
    int ACTION_220 = 220;
    /** 나의 말하기 음소 정보 변경 */
    int ACTION_221 = 221;
    /** 나의 기능성 분석 정보 변경 */
    int ACTION_222 = 222;
    /** 나의 설문조사 정보 변경 */
    int ACTION_223 = 223;
    /** 나의 혈액 정보 변경 */
    int ACTION_224 = 224;
    /** 나의 기능성, 신체정보 저울 정보 변경 */
    int ACTION_225 = 225;

    /*********
     * 관리자 *
     ********/
    /** 전체 회원 정보 API */
    int ACTION_240 = 240;
    /** 나의 말하기 음소 정보 리스트 변경 */
    int ACTION_241 = 241;
    /** 나의 기능성 리스트 변경 */
    int ACTION_242 = 242;
    /** 기능성 리스트 변경 */
    int ACTION_243 = 243;

    /**
     * API 서버 통신
     */
    /** 회원가입 */
    int ACTION_300 = 300;
    /** 회원정보 읽기 */
    int ACTION_301 = 301;
    /** 회원정보 수정 */
    int ACTION_302 = 302;
    /** 회원탈퇴 */
    int ACTION_303 = 303;
    /** 비밀번호 찾기 */
    int ACTION_304 = 304;
    /** 비밀번호 변경 */
    int ACTION_305 = 305;
    /** 로그인 */
    int ACTION_306 = 306;
    /** 비회원으로 로그인 */
    int ACTION_307 = 307;
    /** 로그아웃 */
    int ACTION_308 = 308;
    /** 회원정보 임시저장 */
    int ACTION_310 = 310;
    /** 저장한 회원정보 읽기 */
    int ACTION_311 = 311;
    /** 회원정보 전송 비회원 -> 회원 */
    int ACTION_312 = 312;
    /** 회원정보 전송 SNS 비회원 -> SNS회원 */
    int ACTION_313 = 313;
    /** 코드 API */
    int ACTION_314 = 314;

    /** 말하기 단음소 전체 코드  */
    int ACTION_320 = 320;
    /** 말하기 오답어 코드 */
    int ACTION_321 = 321;
    /** 말하기 제어음 코드 */
    int ACTION_322 = 322;
    /** 말하기 단어 코드 */
    int ACTION_323 = 323;

    /** 신체정보 전체 코드  */
    int ACTION_330 = 330;

    /** 말하기 음소 학습 이력 확인  */
    int ACTION_340 = 340;
    /** 말하기 음소 학습 이력 저장  */
    int ACTION_341 = 341;
    /** 말하기 단어 순차 이력 확인  */
    int ACTION_342 = 342;
    /** 말하기 단어 순차 이력 저장  */
    int ACTION_343 = 343;

    /** 50:저장, 51:판정 결과, 52:저장및판정 결과   */
    int ACTION_344 = 344;
    /** 말하기 단어 순환 이력 확인  */
    int ACTION_346 = 346;
    /** 말하기 단어 순환 이력 저장  */
    int ACTION_347 = 347;

    /** 체형 판정-대분류 코드 리스트 읽기 */
    int ACTION_380 = 380;
    /** 체형 판정-대분류 코드 리스트 변경 */
    int ACTION_381 = 381;
    /** 체형 판정-소분류 코드 리스트 읽기 */
    int ACTION_382 = 382;
    /** 체형 판정-소분류 코드 리스트 변경 */
    int ACTION_383 = 383;
    /** 체형 판정-결과 코드 리스트 읽기 */
    int ACTION_384 = 384;
    /** 체형 판정-결과 코드 리스트 변경 */
    int ACTION_385 = 385;
    /** 피부 진단 및 피부 개선 방안-대분류 코드 리스트 읽기 */
    int ACTION_386 = 386;
    /** 피부 진단 및 피부 개선 방안-대분류 코드 리스트 변경 */
    int ACTION_387 = 387;
    /** 피부 진단 및 피부 개선 방안-소분류 코드 리스트 읽기 */
    int ACTION_388 = 388;
    /** 피부 진단 및 피부 개선 방안-소분류 코드 리스트 변경 */
    int ACTION_389 = 389;
    /** 피부 진단 및 피부 개선 방안-결과 코드 리스트 읽기 */
    int ACTION_390 = 390;
    /** 피부 진단 및 피부 개선 방안-결과 코드 리스트 변경 */
    int ACTION_391 = 391;
    /** 기능성 판정-대분류 코드 리스트 읽기 */
    int ACTION_392 = 392;
    /** 기능성 판정-대분류 코드 리스트 변경 */
    int ACTION_393 = 393;
    /** 기능성 판정-소분류 코드 리스트 읽기 */
    int ACTION_394 = 394;
    /** 기능성 판정-소분류 코드 리스트 변경 */
    int ACTION_395 = 395;
    /** 기능성 판정-결과 코드 리스트 읽기 */
    int ACTION_396 = 396;
    /** 기능성 판정-결과 코드 리스트 변경 */
    int ACTION_397 = 397;
    /** 기능성 제안-대분류 코드 리스트 읽기 */
    int ACTION_398 = 398;
    /** 기능성 제안-대분류 코드 리스트 변경 */
    int ACTION_399 = 399;
    /** 기능성 제안-소분류 코드 리스트 읽기 */
    int ACTION_400 = 400;
    /** 기능성 제안-소분류 코드 리스트 변경 */
    int ACTION_401 = 401;
    /** 기능성 제안-결과 코드 리스트 읽기 */
    int ACTION_402 = 402;
    /** 기능성 제안-결과 코드 리스트 변경 */
    int ACTION_403 = 403;

    /** 큰화면에 보내는 중복 신청, 없는 번호 등 에러 값   */
    int ACTION_430 = 430;
    /** BLE 큰화면에 보내는 하는 BLE 스캔 및 연결 요청   */
    int ACTION_431 = 431;
    /** BLE 큰화면에 보내는 하는 BLE 신계 정보 읽기 */
    int ACTION_432 = 432;
    /** BLE 큰화면에 보내는 RP 정보 읽기   */
    int ACTION_433 = 433;
    /** BLE 큰화면에 보내는 피부 정보 읽기   */
    int ACTION_434 = 434;
    /** BLE 큰화면에 보내는 BLE 정보 강제 종료 */
    int ACTION_435 = 435;
    /** BLE 중대화면이 보내는 재연결 요청 */
    int ACTION_450 = 450;
    /** BLE What happAction   */
    int ACTION_451 = 451;

    /** IOT on  */
    int ACTION_501 = 501;
    /** IOT 연동 시 애니메이션 작동 정보  */
    int ACTION_520 = 520;
}
