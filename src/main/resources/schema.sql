create table if not exists sms_app (
    app_code varchar(64) primary key,
    app_name varchar(128),
    sign_name varchar(64) not null
);

create table if not exists sms_template (
    template_code varchar(64) primary key,
    app_code varchar(64) not null,
    template_content varchar(1024) not null
);

create table if not exists um_app (
    client_code varchar(64) not null,
    app_device_type varchar(16) not null,
    client_name varchar(128),
    app_sdk_id varchar(128) not null,
    app_msg_secret varchar(128),
    app_master_secret varchar(128) not null,
    primary key (client_code, app_device_type)
);

create table if not exists um_push_record (
    id bigint auto_increment primary key,
    um_app_code varchar(64),
    push_type varchar(32),
    busi_code varchar(64),
    busi_style varchar(256),
    title varchar(256),
    sub_title varchar(256),
    body varchar(2048),
    custom varchar(2048),
    user_id varchar(64),
    account_id varchar(64),
    user_type smallint,
    result varchar(16),
    msg_id varchar(128),
    create_time timestamp default current_timestamp
);

create table if not exists goeasy_record (
    id bigint auto_increment primary key,
    user_id varchar(64),
    busi_code varchar(64),
    content varchar(2048),
    create_time timestamp default current_timestamp
);

create table if not exists wx_user (
    user_id varchar(64) primary key,
    open_id varchar(128) not null,
    form_id varchar(128),
    prepay_id varchar(128),
    organ_id varchar(64)
);
